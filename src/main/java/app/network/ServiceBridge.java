package app.network;

import access.NodeInfo;
import access.NodeProvider;

import adconfig.AdSettings;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.View;

import androidx.core.os.d_2;
import androidx.core.view.g2_2;
import androidx.core.view.k_2;
import androidx.core.view.u_2;
import androidx.core.view.w0_2;
import androidx.emoji2.text.o_2;
import androidx.fragment.app.h1_2;
import androidx.fragment.app.m0_2;

import builders.AdRequestBuilder;

import com.airbnb.lottie.network.FileExtension;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig$Flag;
import com.google.android.exoplayer2.source.hls.n_2;
import com.google.android.exoplayer2.source.hls.t_2;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.internal.ads.hq;
import com.google.android.gms.internal.ads.km;
import com.google.android.gms.internal.ads.yd;
import com.google.android.gms.internal.ads.zc;
import com.google.common.reflect.v_2;

import compat.WindowDelegate;

import dispatch.EventRelay;

import event.EventPayload;
import event.ResourceProducer;

import factory.PooledFactory;

import typeface.FontInfo;

import gesture.TouchGestureListener;

import holder.MediaSelectionHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import listener.EventSink;

import loader.AssetDataLoader;
import loader.AssetFetcherSource;
import loader.ConvertingDataLoader;
import loader.DataLoader;
import loader.DataLoaderFactory;
import loader.LoaderRegistry;
import loader.TimeFormatter;
import loader.UriModelLoader;

import media.LoadingCallback;
import media.LoadingSource;
import media.MediaTrackGroup;
import media.MediaTrackGroupArray;

import pool.ObjectFactory;

import provide.ValueProvider;

import query.QueryCallback;

import request.AdRequestWrapper;

import scheduling.SchedulingConfig;

import selection.MediaSelectionState;

import task.DeferredTask;

import time.TimeSource;

import typeface.StyleReader;

import widget.ViewStateListener;

/**
 * Each method casts delegate to the type it expects, so a method only works on an instance whose
 * kind set up a matching delegate; otherwise the cast throws ClassCastException.
 */
public class ServiceBridge implements u_2, ViewStateListener, StyleReader, k_2, d_2, ObjectFactory, DataLoaderFactory, AssetFetcherSource,
        TimeFormatter, com.google.android.datatransport.runtime.dagger.internal.b_2,
        LoadingSource, LoadingCallback, EventSink, com.google.android.gms.internal.consent_sdk.i0_2 {
    public int kind;
    public Object delegate;

    public ServiceBridge(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    public ServiceBridge() {
        this.kind = 17;
        this.delegate = new MediaSelectionState(this);
    }

    // The kind decides which delegate is created; kind 12 starts without one.
    public ServiceBridge(int kind) {
        // Kind 6 gets a NodeProvider, kind 16 an AdRequestBuilder, kind 12 a null delegate, and
        // every other kind an empty ArrayDeque.
        this.kind = kind;
        if (kind != 6) {
            if (kind != 12) {
                if (kind != 16) {
                    this.delegate = new ArrayDeque<>();
                    return;
                }
                this.delegate = new AdRequestBuilder(this, 15);
                return;
            }
            return;
        }
        this.delegate = new NodeProvider(this);
    }

    public ServiceBridge(byte[] data, int length) {
        // ByteBuffer.wrap shares the array, so later writes to data show through; reads are
        // limited to the first length bytes, in big-endian order.
        this.kind = 19;
        this.delegate = (ByteBuffer) ((Buffer) ByteBuffer.wrap(data)
                .order(ByteOrder.BIG_ENDIAN))
                .limit(length);
    }

    public ServiceBridge(Context context, TouchGestureListener listener) {
        this.kind = 5;
        this.delegate = new GestureDetector(context, listener, null);
    }

    public ServiceBridge(n_2 mediaPeriod) {
        this(mediaPeriod, 23);
    }

    public ServiceBridge(MediaSelectionHolder holder) {
        this(holder, 21);
    }

    public static void requestAd(Context context, AdFormat format, AdRequestWrapper requestWrapper, QueryCallback listener) {
        zc.a(context);
        if (((Boolean) yd.j.h()).booleanValue() &&
                ((Boolean) AdSettings.instance.flags.a(zc.O8)).booleanValue()) {
            hq.b.execute(new DeferredTask(context, format, requestWrapper, listener, 8, 0));
        } else {
            new km(context, 0, format, requestWrapper.adRequest).l(listener);
        }
    }

    public static String cacheFileName(String url, FileExtension extension, boolean isTemporary) {
        return "lottie_cache_" + url.replaceAll("\\W+", "") +
                (isTemporary ? extension.tempExtension() : extension.extension);
    }

    public NodeInfo findEntry(int flags) {
        return null;
    }

    // Reads a big-endian short at the offset, or -1 if fewer than two bytes remain.
    public final short readShort(int offset) {
        // With limit 10, offset 8 leaves two bytes and reads, while offset 9 returns -1; only
        // absolute reads are used, so the position stays 0.
        return ((ByteBuffer) this.delegate).remaining() - offset >= 2
                ? ((ByteBuffer) this.delegate).getShort(offset)
                : (short) -1;
    }

    public NodeInfo findFallbackEntry(int flags) {
        return null;
    }

    @Override
    public final DataLoader createFactory(LoaderRegistry metadata) {
        // Kind 15 expects an AssetManager delegate, kind 16 an AdRequestBuilder; any other kind
        // falls back to UriModelLoader.
        switch (this.kind) {
            case 15:
                return new AssetDataLoader((AssetManager) this.delegate, this);
            case 16:
                return new ConvertingDataLoader((AdRequestBuilder) this.delegate, 1);
            default:
                return new UriModelLoader(this);
        }
    }

    public final m0_2 getFragmentManager() {
        return ((androidx.fragment.app.w_2) this.delegate).g;
    }

    public final void execPendingTransactions() {
        ((androidx.fragment.app.w_2) this.delegate).g.M();
    }

    // Once every wrapper is prepared, collects all their track groups and reports preparation.
    public final void finishLoad() {
        n_2 mediaPeriod = (n_2) this.delegate;
        // Only the call that brings the pending count down to zero goes on; with a count of 3, the
        // first two calls return here.
        int pending = --mediaPeriod.U;
        if (pending > 0) {
            return;
        }

        t_2[] chunks = ((n_2) this.delegate).W;
        // The first pass only sums sizes so the array is exact; with wrappers holding 2 and 3
        // groups it has 5 slots, and the second wrapper fills indexes 2 to 4.
        int totalMediaPeriods = 0;
        for (t_2 chunk : chunks) {
            chunk.n();
            totalMediaPeriods += chunk.j0.length;
        }

        MediaTrackGroup[] allTrackGroups = new MediaTrackGroup[totalMediaPeriods];
        int globalIndex = 0;
        chunks = ((n_2) this.delegate).W;
        for (t_2 chunk : chunks) {
            chunk.n();
            int localPeriodCount = chunk.j0.length;
            for (int i = 0; i < localPeriodCount; i++) {
                chunk.n();
                allTrackGroups[globalIndex++] = chunk.j0.get(i);
            }
        }

        ((n_2) this.delegate).V = new MediaTrackGroupArray(allTrackGroups);
        ((n_2) this.delegate).T.onPrepared((n_2) this.delegate);
    }

    public final File getNetworkCacheDir() {
        o_2 fragment = (o_2) this.delegate;
        File cacheDir = new File(fragment.d.getCacheDir(), "lottie_network_cache");
        // A plain file with the directory's name would block mkdirs, so it is removed first.
        if (cacheDir.isFile()) {
            cacheDir.delete();
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }

    public boolean onExtrasReceived(int result, int resultCode, Bundle extras) {
        return false;
    }

    public final File writeToCache(String url, InputStream inputStream, FileExtension extension) throws IOException {
        // Data is written under the temporary extension, never the final one.
        String cacheFilename = cacheFileName(url, extension, true);
        File cacheFile = new File(getNetworkCacheDir(), cacheFilename);
        // The caller's stream is always closed here, even when opening the output file fails; the
        // output is closed before the input.
        try {
            FileOutputStream output = new FileOutputStream(cacheFile);
            try {
                byte[] buffer = new byte[1024];
                int read;
                while ((read = inputStream.read(buffer)) != -1) {
                    // Only the count returned by read is written, since the last chunk may fill
                    // less than the 1024-byte buffer.
                    output.write(buffer, 0, read);
                }
                output.flush();
            } finally {
                output.close();
            }
        } finally {
            inputStream.close();
        }
        return cacheFile;
    }

    @Override
    public final void dispatch(EventPayload parameters) {
        ((EventRelay) this.delegate).dispatch(parameters);
    }

    @Override
    public final Object a() {
        com.google.android.gms.internal.consent_sdk.c_2 builder =
                (com.google.android.gms.internal.consent_sdk.c_2) this.delegate;
        return new QueryCallback((com.google.android.gms.internal.consent_sdk.c_2) builder.a);
    }

    @Override
    public final boolean hasPending() {
        LoadingSource[] sampleStreams = (LoadingSource[]) this.delegate;
        // Returns true as soon as one source has pending work; an empty array gives false.
        for (LoadingSource stream : sampleStreams) {
            if (stream.hasPending()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object create() {
        PooledFactory pooledFactory = (PooledFactory) this.delegate;
        return new com.bumptech.glide.load.engine.m_2(
                (ResourceProducer) pooledFactory.source,
                (androidx.core.util.d_2) pooledFactory.pool
        );
    }

    @Override
    public final void onLoadRequested(LoadingSource sampleStream) {
        n_2 mediaPeriod = (n_2) this.delegate;
        mediaPeriod.T.onLoadRequested(mediaPeriod);
    }

    @Override
    public void g(int state) {
    }

    @Override
    public final Object get() {
        TimeSource clock = (TimeSource) ((ValueProvider) this.delegate).get();
        HashMap configMap = new HashMap();

        Priority p1 = Priority.DEFAULT;
        v_2 builder = new v_2(24);
        // 86400000 is 24 × 60 × 60 × 1000, one day in milliseconds; VERY_LOW uses it for both
        // values.
        long oneDay = 86400000L;
        builder.f = 30000L;
        builder.d = oneDay;
        Set flags1 = Collections.emptySet();
        if (flags1 == null) {
            throw new NullPointerException("Null flags");
        }
        builder.g = flags1;
        configMap.put(p1, builder.e());

        Priority p2 = Priority.HIGHEST;
        builder = new v_2(24);
        builder.f = 1000L;
        builder.d = oneDay;
        Set flags2 = Collections.emptySet();
        if (flags2 == null) {
            throw new NullPointerException("Null flags");
        }
        builder.g = flags2;
        configMap.put(p2, builder.e());

        Priority p3 = Priority.VERY_LOW;
        builder = new v_2(24);
        builder.f = oneDay;
        builder.d = oneDay;
        Set flags3Empty = Collections.emptySet();
        if (flags3Empty == null) {
            throw new NullPointerException("Null flags");
        }
        builder.g = flags3Empty;
        // The empty flag set given to VERY_LOW is replaced by an unmodifiable set holding only
        // DEVICE_IDLE.
        HashSet flags3 = new HashSet();
        flags3.add(SchedulerConfig$Flag.DEVICE_IDLE);
        Set immutableFlags = Collections.unmodifiableSet(flags3);
        if (immutableFlags == null) {
            throw new NullPointerException("Null flags");
        }
        builder.g = immutableFlags;
        configMap.put(p3, builder.e());

        if (clock == null) {
            throw new NullPointerException("missing required property: clock");
        }

        Set configKeys = configMap.keySet();
        int configSize = configKeys.size();
        Priority[] allPriorities = Priority.values();
        int priorityCount = allPriorities.length;
        // Every Priority constant needs an entry; a new constant without its own block here makes
        // this throw.
        if (configSize < priorityCount) {
            throw new IllegalStateException("Not all priorities have been configured");
        }

        return new SchedulingConfig(clock, configMap);
    }

    @Override
    public final void h() {
        ((h1_2) this.delegate).a();
    }

    @Override
    public void i(int newPosition) {
    }

    @Override
    public final com.bumptech.glide.load.data.e_2 createDataFetcher(Uri uri) {
        ContentResolver resolver = (ContentResolver) this.delegate;
        return new com.bumptech.glide.load.data.o_2(resolver, uri, 1);
    }

    // Smallest value over all sources, ignoring Long.MIN_VALUE; Long.MIN_VALUE if none.
    @Override
    public final long getMinTimestamp() {
        LoadingSource[] sampleStreams = (LoadingSource[]) this.delegate;
        // Long.MAX_VALUE is a sentinel; sources reporting 500, MIN_VALUE and 300 give 300, while
        // an empty array or all MIN_VALUE gives MIN_VALUE.
        long minTimestamp = Long.MAX_VALUE;
        for (LoadingSource stream : sampleStreams) {
            long timestamp = stream.getMinTimestamp();
            if (timestamp != Long.MIN_VALUE) {
                minTimestamp = Math.min(minTimestamp, timestamp);
            }
        }
        return minTimestamp == Long.MAX_VALUE ? Long.MIN_VALUE : minTimestamp;
    }

    @Override
    public final int getSize(Object track) {
        return ((FontInfo) track).size;
    }

    @Override
    public final g2_2 o(View view, g2_2 insets) {
        int top = insets.d();
        WindowDelegate activity = (WindowDelegate) this.delegate;
        int statusBars = activity.updateTopInset(insets, null);
        // Insets are rebuilt only when updateTopInset returns a value other than d(); otherwise
        // the original object is passed on.
        if (top != statusBars) {
            insets = insets.f(insets.b(), statusBars, insets.c(), insets.a());
        }
        return w0_2.i(view, insets);
    }

    @Override
    public final com.bumptech.glide.load.data.k_2 createAssetFetcher(AssetManager assetManager, String path) {
        return new com.bumptech.glide.load.data.k_2(assetManager, path, 0);
    }

    @Override
    public final boolean isEnabled(Object track) {
        return ((FontInfo) track).enabled;
    }

    @Override
    public final long getMinStart() {
        LoadingSource[] sampleStreams = (LoadingSource[]) this.delegate;
        // Same rule as getMinTimestamp: MIN_VALUE entries are skipped, and MIN_VALUE comes back
        // when nothing else remains.
        long minStart = Long.MAX_VALUE;
        for (LoadingSource stream : sampleStreams) {
            long start = stream.getMinStart();
            if (start != Long.MIN_VALUE) {
                minStart = Math.min(minStart, start);
            }
        }
        return minStart == Long.MAX_VALUE ? Long.MIN_VALUE : minStart;
    }

    // Keeps advancing the sources that are behind until none of them makes progress.
    @Override
    public final boolean advanceTo(long targetTime) {
        boolean advanced = false;
        // Sources at the current minimum always advance, and so does any other source at or before
        // targetTime. With target 1000, a source at 5000 advances only once it becomes the
        // minimum. The loop ends when a pass advances nothing or every source reports MIN_VALUE.
        while (true) {
            long minTime = getMinTimestamp();
            if (minTime == Long.MIN_VALUE) {
                break;
            }
            boolean streamAdvanced = false;
            LoadingSource[] sampleStreams = (LoadingSource[]) this.delegate;
            for (LoadingSource stream : sampleStreams) {
                long streamTime = stream.getMinTimestamp();
                boolean isValidTime = streamTime == minTime ||
                        (streamTime != Long.MIN_VALUE && streamTime <= targetTime);
                if (isValidTime) {
                    streamAdvanced |= stream.advanceTo(targetTime);
                }
            }
            advanced |= streamAdvanced;
            if (!streamAdvanced) {
                break;
            }
        }
        return advanced;
    }

    @Override
    public final void seekTo(long targetTime) {
        LoadingSource[] sampleStreams = (LoadingSource[]) this.delegate;
        for (LoadingSource stream : sampleStreams) {
            stream.seekTo(targetTime);
        }
    }
}
