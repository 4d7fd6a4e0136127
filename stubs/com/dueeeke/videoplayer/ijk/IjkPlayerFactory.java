// Stand-in for DKPlayer's IjkPlayerFactory (com.dueeeke.videoplayer.ijk), which no registry
// serves: would make ijkplayer (native) media players; the stand-in makes none.
package com.dueeeke.videoplayer.ijk;

import com.dueeeke.videoplayer.player.PlayerFactory;

public class IjkPlayerFactory extends PlayerFactory {

    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }
}
