// Stand-in for OPPO's game-centre SDK: the player confirmed the exit.
package com.nearme.game.sdk.callback;

public interface GameExitCallback {
    void exitGame();
}
