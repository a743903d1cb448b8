// Stand-in for the B4A runtime's Common: the keywords the generated code calls.
package anywheresoftware.b4a.keywords;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	/** Set by BALayout.setDeviceScale. */
	public static float Density = 1;

	public static class File {
		public static String getDirRootExternal() {
			return android.os.Environment.getExternalStorageDirectory().getAbsolutePath();
		}

		/** Marks a file as one of the app's assets. */
		public static String getDirAssets() {
			return "AssetsDir";
		}

		/**
		 * For the assets marker this looks for a folder on disk named after the marker, unlike
		 * B4A's File.Exists, which also finds files in the app's assets.
		 */
		public static boolean Exists(String dir, String fileName) {
			return new java.io.File(dir, fileName).exists();
		}

		public static InputStream OpenInput(String dir, String fileName) throws java.io.IOException {
			if (dir.equals(getDirAssets()))
				return BA.applicationContext.getAssets().open(fileName);
			return new FileInputStream(new java.io.File(dir, fileName));
		}

		public static void MakeDir(String parent, String dir) {
			new java.io.File(parent, dir).mkdirs();
		}

		/** Reads the file's lines. */
		public static List ReadList(String dir, String fileName) throws java.io.IOException {
			List list = new List();
			BufferedReader reader = new BufferedReader(new InputStreamReader(OpenInput(dir, fileName), StandardCharsets.UTF_8));
			try {
				for (String line; (line = reader.readLine()) != null;)
					list.getObject().add(line);
			} finally {
				reader.close();
			}
			return list;
		}

		/** Writes each item on a line of its own. */
		public static void WriteList(String dir, String fileName, List list) throws java.io.IOException {
			Writer writer = new OutputStreamWriter(new FileOutputStream(new java.io.File(dir, fileName)), StandardCharsets.UTF_8);
			try {
				for (Object item : list.getObject())
					writer.write(item + "\n");
			} finally {
				writer.close();
			}
		}

		public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws java.io.IOException {
			InputStream in = OpenInput(dirSource, fileSource);
			OutputStream out = new FileOutputStream(new java.io.File(dirTarget, fileTarget));
			try {
				in.transferTo(out);
			} finally {
				in.close();
				out.close();
			}
		}
	}

	public static BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		BitmapWrapper bmp = new BitmapWrapper();
		bmp.Initialize(dir, fileName);
		return bmp;
	}

	/** Starts an activity given as its module class, its module name or an Intent. */
	public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
		Intent intent;
		if (activity instanceof Intent)
			intent = (Intent) activity;
		else if (activity instanceof Class)
			intent = new Intent(ba.context, (Class<?>) activity);
		else
			intent = new Intent(ba.context, Class.forName(ba.packageName + "." + String.valueOf(activity).toLowerCase(BA.cul)));
		if (ba.activity == null)
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ba.context.startActivity(intent);
	}

	public static List ArrayToList(Object[] array) {
		List list = new List();
		list.setObject(Arrays.asList(array));
		return list;
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getWidth() * percent / 100);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getHeight() * percent / 100);
	}

	public static int DipToCurrent(int dip) {
		return (int) (Density * dip);
	}

	public static class LayoutValues {
		private final DisplayMetrics metrics;

		LayoutValues(DisplayMetrics metrics) {
			this.metrics = metrics;
		}

		/** The screen's diagonal in inches, taking each dip as 1/160 inch. */
		public double getApproximateScreenSize() {
			return Math.hypot(metrics.widthPixels, metrics.heightPixels) / (160 * metrics.density);
		}
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		return new LayoutValues(ba.context.getResources().getDisplayMetrics());
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}
}
