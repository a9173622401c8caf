/*
 * Lazily creates one shared VolleyManager holding a Volley request queue and an ImageLoader. The
 * ImageLoader caches bitmaps in memory by URL, up to 50 entries at LruCache's default size of one
 * per entry.
 */
package app.request;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.collection.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

public class VolleyManager {

	private static Context appContext;
	private static VolleyManager instance;

	private ImageLoader imageLoader;

	private RequestQueue requestQueue;

	private VolleyManager(Context context) {
		// appContext must be set before getRequestQueue runs, because getRequestQueue builds the
		// queue from its application context.
		appContext = context;
		requestQueue = getRequestQueue();
		imageLoader = new ImageLoader(requestQueue,
				new ImageLoader.ImageCache() {
					private final LruCache<String, Bitmap> cache = new LruCache<>(50);

					@Override
					public void putBitmap(String url, Bitmap bitmap) {
						cache.put(url, bitmap);
					}

					@Override
					public Bitmap getBitmap(String url) {
						return cache.get(url);
					}
				});
	}

	/**
	 * Synchronized so that concurrent first calls create only one instance; the context of the
	 * first call is the one kept.
	 */
	public static synchronized VolleyManager getInstance(Context context) {
		if(instance == null) {
			instance = new VolleyManager(context);
		}
		return instance;
	}

	public RequestQueue getRequestQueue() {
		if(requestQueue == null) {
			requestQueue = Volley.newRequestQueue(appContext.getApplicationContext());
		}	
		return requestQueue;
	}

}
