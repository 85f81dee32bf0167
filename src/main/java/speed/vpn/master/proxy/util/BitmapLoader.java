/*
 * Decodes an image, found by path among the class loader's resources, into a Bitmap and returns
 * null on any failure.
 */
package speed.vpn.master.proxy.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public class BitmapLoader {
	public static final Bitmap decodeStream(final Context context,
			final String assetPath) {
		try {
			InputStream stream = openResourceStream(context, assetPath);
			// A null stream, meaning the path matched nothing, gives a null bitmap.
			Bitmap bitmap = BitmapFactory.decodeStream(stream);
			if (stream != null) {
				stream.close();
			}
			return bitmap;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The context is not used. The path is resolved by getResourceAsStream, which returns null
	 * when nothing matches.
	 */
	public static final InputStream openResourceStream(Context context,
			String assetPath) {
		InputStream stream;
		try {
			stream = BitmapLoader.class.getClassLoader()
					.getResourceAsStream(assetPath);
			return stream;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
