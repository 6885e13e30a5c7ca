package com.nearme.game.sdk.callback;

/** Stand-in for the game center SDK's exit callback: called once the player confirms leaving. */
public interface GameExitCallback {
    void exitGame();
}
