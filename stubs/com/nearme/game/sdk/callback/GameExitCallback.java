// Stand-in for OPPO's game-centre SDK, which can't be had here: the player confirmed the exit.
package com.nearme.game.sdk.callback;

public interface GameExitCallback {
    void exitGame();
}
