// Stand-in for DKPlayer's PlayerFactory (com.dueeeke.videoplayer.player), which no registry
// serves: the kind of media player a video view would use. The stand-in player plays nothing.
package com.dueeeke.videoplayer.player;

public abstract class PlayerFactory {
}
