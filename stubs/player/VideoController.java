// Stand-in for the video player: the handler of its playback thread, null until playback starts.
package player;

import android.os.Handler;

public class VideoController {
    public Handler handler;

    // Nothing to prepare in the stand-in.
    public static void prepare(VideoController player) {
    }

    public static Handler getHandler(VideoController player) {
        return player.handler;
    }
}
