/*
 * Positions and durations are in milliseconds; the controller maps them onto a seek bar running
 * from 0 to 1000.
 */
package ir.valmelio.filmozaban.videocontrollerview;

/**
 * What VideoController asks of the player it controls.
 */
public interface MediaPlayerControl {
    /**
     * A percent from 0 to 100, which the controller scales by SEEK_MAX / 100.
     */
    int getBufferPercentage();

    int getCurrentPosition();

    int getDuration();

    boolean isPlaying();

    boolean isCompleted();

    void pausePlayback();

    void seekTo(int ms);

    void startPlayback();

    boolean isFullScreen();

    void toggleFullScreen();

    void exitPlayer();
}
