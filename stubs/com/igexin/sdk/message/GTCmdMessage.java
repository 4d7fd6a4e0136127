// Stand-in for the Getui push SDK's command-result message (com.getui:gtsdk, which no registry
// serves).
package com.igexin.sdk.message;

public class GTCmdMessage {
}
