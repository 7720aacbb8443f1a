// Stand-in for Glide's RequestBuilder: load(model), apply(options), into(target, options), into(ImageView).
// A load runs posted on the main looper. It decodes an image (a file or path, a content or
// android.resource URI, a resource id), or for a video file a frame when the host gives one, else a
// plain placeholder of the video's size; an audio or missing file fails. A new load into the same
// target supersedes the last one, whose target is told it was cleared.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.content.Context;
import android.content.res.Resources;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import com.android.providers.media.MediaFileInfo;
import com.bumptech.glide.request.BaseRequestOptions;

import java.io.File;
import java.io.InputStream;

import targets.ResourceTarget;

public class RequestBuilder<R> extends BaseRequestOptions<RequestBuilder<R>> {
    public final Context context;
    private final Glide glide;
    private final Class<R> resourceClass;
    private Object model;

    public RequestBuilder(Glide glide, RequestManager requestManager, Class<R> resourceClass, Context context) {
        this.glide = glide;
        this.resourceClass = resourceClass;
        this.context = context;
    }

    @Override
    public RequestBuilder<R> apply(BaseRequestOptions<?> options) {
        super.apply(options);
        return this;
    }

    public RequestBuilder<R> load(Object model) {
        this.model = model;
        return this;
    }

    public void into(ImageView view) {
        // This stub does not read the ImageView's scale type, while Glide picks a crop or fit
        // transformation from it when no transformation is set.
        view.setImageDrawable(null);
        start(view);
    }

    public void into(ResourceTarget target, BaseRequestOptions<?> options) {
        if (options != this) {
            apply(options);
        }
        start(target);
    }

    private void start(Object target) {
        Object token = new Object();
        if (glide.running.put(target, token) != null && target instanceof ResourceTarget) {
            ((ResourceTarget) target).onLoadCleared(null);
        }
        Object model = this.model;
        int width = overrideWidth;
        int height = overrideHeight;
        boolean crop = centerCrop;
        Resources.Theme theme = this.theme;
        String signature = String.valueOf(this.signature);
        // This stub decodes on the main thread, while Glide decodes on background threads and
        // delivers only the result on the main thread.
        glide.main.post(() -> {
            if (glide.running.get(target) != token) {
                return;
            }
            int w = width;
            int h = height;
            // The view's size is read once when the post runs, so a view not yet laid out gives 0
            // and the image is not scaled, whereas Glide waits until the view has a size.
            if ((w <= 0 || h <= 0) && target instanceof ImageView) {
                w = ((ImageView) target).getWidth();
                h = ((ImageView) target).getHeight();
            }
            String key = model + "|" + w + "x" + h + "|" + crop + "|" + resourceClass.getName() + "|" + signature;
            Object resource = glide.memoryCache.get(key);
            if (resource == null) {
                resource = decode(model, theme, w, h, crop);
                if (resource instanceof Bitmap) {
                    glide.memoryCache.put(key, resource);
                }
            }
            if (target instanceof ImageView) {
                ((ImageView) target).setImageDrawable(resource == null ? null : asDrawable(resource));
            } else if (resource == null) {
                ((ResourceTarget) target).onLoadFailed(null);
            } else {
                ((ResourceTarget) target).onResourceReady(resourceClass == Bitmap.class ? resource : asDrawable(resource));
            }
        });
    }

    private Drawable asDrawable(Object resource) {
        return resource instanceof Bitmap ? new BitmapDrawable(context.getResources(), (Bitmap) resource) : (Drawable) resource;
    }

    /** A Bitmap, or a Drawable for a resource loaded as a Drawable; null when the model can't be loaded. */
    private Object decode(Object model, Resources.Theme theme, int w, int h, boolean crop) {
        try {
            Uri uri = model instanceof Uri ? (Uri) model
                    : model instanceof String && ((String) model).contains("://") ? Uri.parse((String) model) : null;
            Bitmap bitmap;
            if (model instanceof Integer || uri != null && "android.resource".equals(uri.getScheme())) {
                Drawable drawable = context.getResources().getDrawable(model instanceof Integer ? (Integer) model : resourceId(uri), theme);
                if (resourceClass != Bitmap.class) {
                    return drawable;
                }
                bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
                drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                drawable.draw(new Canvas(bitmap));
            } else {
                // A media store URI is read from its file; another provider's content through a stream.
                boolean content = uri != null && "content".equals(uri.getScheme());
                File file = content ? MediaFileInfo.fileOf(context, uri) : uri != null ? new File(uri.getPath())
                        : model instanceof File ? (File) model : new File(String.valueOf(model));
                String mime = file == null ? null : MediaFileInfo.mimeType(file.getName());
                if (file != null && !file.isFile() || mime != null && mime.startsWith("audio/")) {
                    return null;
                }
                if (mime != null && mime.startsWith("video/")) {
                    bitmap = videoFrame(file);
                } else {
                    try (InputStream in = file != null ? new java.io.FileInputStream(file) : context.getContentResolver().openInputStream(uri)) {
                        bitmap = android.graphics.BitmapFactory.decodeStream(in);
                    }
                }
            }
            return bitmap == null ? null : fit(bitmap, w, h, crop);
        } catch (Exception e) {
            Log.w("Glide", "Load failed for " + model, e);
            return null;
        }
    }

    private int resourceId(Uri uri) {
        java.util.List<String> segments = uri.getPathSegments();
        return segments.size() == 1 ? Integer.parseInt(segments.get(0))
                : context.getResources().getIdentifier(segments.get(1), segments.get(0), uri.getAuthority());
    }

    private static Bitmap videoFrame(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getPath());
            Bitmap frame = retriever.getFrameAtTime();
            if (frame != null) {
                return frame;
            }
        } catch (RuntimeException ignored) {
            // No frame from the host: the placeholder below stands in.
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        // When no frame is got, this stub gives a plain bitmap of the video's size, while Glide's
        // video decoder fails the load instead.
        int[] size = MediaFileInfo.videoSize(file);
        Bitmap placeholder = Bitmap.createBitmap(size != null ? size[0] : 320, size != null ? size[1] : 180, Bitmap.Config.ARGB_8888);
        placeholder.eraseColor(0xFF455A64);
        return placeholder;
    }

    /** Scales to fit inside w x h, or with crop to fill it and cut the overflow; unchanged without a size. */
    private static Bitmap fit(Bitmap bitmap, int w, int h, boolean crop) {
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        if (w <= 0 || h <= 0 || bw == w && bh == h) {
            return bitmap;
        }
        float scale = crop ? Math.max((float) w / bw, (float) h / bh) : Math.min((float) w / bw, (float) h / bh);
        if (!crop) {
            return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bw * scale)), Math.max(1, Math.round(bh * scale)), true);
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((w - bw * scale) / 2, (h - bh * scale) / 2);
        new Canvas(out).drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }
}
