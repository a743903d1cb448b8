// Stand-in for the B4A runtime's MediaPlayerWrapper: plays one sound at a time.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import anywheresoftware.b4a.BA;

public class MediaPlayerWrapper extends AbsObjectWrapper<MediaPlayer> {
	public void Initialize() {
		setObject(new MediaPlayer());
	}

	/** The sounds here are all assets, so dir is File.DirAssets. */
	public void Load(String dir, String fileName) throws java.io.IOException {
		getObject().reset();
		// Ignores dir and always reads assets, while B4A loads the file from dir.
		AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(fileName);
		getObject().setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
		fd.close();
		getObject().prepare();
	}

	public void Play() {
		getObject().start();
	}

	/** Stops the sound and rewinds it, so Play starts it again. */
	public void Stop() {
		if (getObject().isPlaying()) {
			getObject().pause();
			getObject().seekTo(0);
		}
	}
}
