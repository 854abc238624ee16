package com.app.photovideomakerex.TickSeekBar;

/**
 * Stand-in for the tick seek bar library's view; TickConfig only takes it in its constructor.
 */
public class TickSeekBar {
}
