package app.browser;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.util.Patterns;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.b1_2;

import com.google.android.gms.internal.ads.kd0;
import com.google.android.gms.internal.consent_sdk.i0_2;
import com.google.android.gms.internal.consent_sdk.l0_2;
import com.google.android.gms.internal.consent_sdk.zzi;
import com.jalvotia.video.player.music.player.hd.videos.R;
import com.jalvotia.videodownloader.Utils.CMPStatus;
import com.jalvotia.videodownloader.activities.VideoDownloadActivity;

import app.callbacks.ConsentFormCallback;
import app.consent.ConsentStatusListener;

import java.io.ObjectStreamClass;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.Locale;

import org.objenesis.ObjenesisException;

/**
 * This class plays several unrelated roles, picked by constructor and mode. The fields activity,
 * consentInfo and payload hold different types in each role, so each method works only on the
 * fields of its own role and throws ClassCastException on any other.
 */
public final class ConsentController implements mb.a {
    public final int mode;
    public Object activity;
    public Object consentInfo;
    public Object payload;

    public ConsentController(Object obj, int mode) {
        this.mode = mode;
        this.activity = obj;
    }

    public ConsentController(EditText editText, VideoDownloadActivity videoDownloadActivity) {
        this.mode = 2;
        this.activity = editText;
        this.consentInfo = videoDownloadActivity;
    }

    public ConsentController(String link, VideoDownloadActivity videoDownloadActivity) {
        this.mode = 2;
        this.payload = link;
        this.consentInfo = videoDownloadActivity;
    }

    /**
     * Treats this object as the head of a chain linked through payload, where activity is a String
     * name and consentInfo a byte array. Each entry counts 6 bytes plus its data, so entries of 10
     * and 0 bytes give 16 + 6 = 22. A null consentInfo throws NullPointerException.
     */
    public final int measure(lb.b_2 pool) {
        ConsentController consentController = this;
        int size = 0;
        while (consentController != null) {
            String str = (String) consentController.activity;
            // The name goes to the pool here too, so measure and write hand the same names to
            // pool.C in the same order.
            pool.C(str);
            byte[] bArr = (byte[]) consentController.consentInfo;
            size = bArr.length + size + 6;
            consentController = (ConsentController) consentController.payload;
        }
        return size;
    }

    /**
     * Walks the same chain as measure and writes, per entry, the pool result for the name, then
     * the data length, then the data bytes.
     */
    public final void write(lb.b_2 pool, l9.l_2 out) {
        ConsentController consentController = this;
        while (consentController != null) {
            String str = (String) consentController.activity;
            byte[] bArr = (byte[]) consentController.consentInfo;
            int length = bArr.length;
            out.i(pool.C(str));
            out.g(length);
            out.f(bArr, 0, length);
            consentController = (ConsentController) consentController.payload;
        }
    }

    @Override
    public final Object newInstance() {
        // Mode 4 passes the Integer constructor id that the int variant stores, and the default
        // branch passes a Long as mode 5 stores. Any reflective failure is rethrown wrapped in
        // ObjenesisException.
        switch (this.mode) {
            case 4:
                try {
                    Object type = this.activity;
                    return ((Class) type).cast(((Method) this.consentInfo).invoke(null, (Class) type, (Integer) this.payload));
                } catch (Exception e8) {
                    throw new ObjenesisException(e8);
                }
            default:
                try {
                    Object type = this.activity;
                    return ((Class) type).cast(((Method) this.consentInfo).invoke(null, (Class) type, (Long) this.payload));
                } catch (Exception e10) {
                    throw new ObjenesisException(e10);
                }
        }
    }

    // Mode 5 uses the long constructor-id variant of ObjectStreamClass.newInstance, any other mode the int one.
    public ConsentController(Class type, int mode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        this.mode = mode;
        if (mode != 5) {
            this.activity = type;
            Method declaredMethod;
            try {
                declaredMethod = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, Integer.TYPE);
                declaredMethod.setAccessible(true);
            } catch (RuntimeException e13) {
                throw new ObjenesisException(e13);
            } catch (NoSuchMethodException e14) {
                throw new ObjenesisException(e14);
            }
            this.consentInfo = declaredMethod;
            try {
                Method declaredMethod2 = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
                declaredMethod2.setAccessible(true);
                // The id is taken for Object, so a created instance runs only Object's constructor
                // and none declared by type.
                this.payload = (Integer) declaredMethod2.invoke(null, Object.class);
            } catch (RuntimeException e8) {
                throw new ObjenesisException(e8);
            } catch (NoSuchMethodException e10) {
                throw new ObjenesisException(e10);
            } catch (IllegalAccessException e11) {
                throw new ObjenesisException(e11);
            } catch (InvocationTargetException e12) {
                throw new ObjenesisException(e12);
            }
            return;
        }
        // Same steps as above with the long-id variant of both methods.
        this.activity = type;
        Method declaredMethod3;
        try {
            declaredMethod3 = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, Long.TYPE);
            declaredMethod3.setAccessible(true);
        } catch (RuntimeException e19) {
            throw new ObjenesisException(e19);
        } catch (NoSuchMethodException e20) {
            throw new ObjenesisException(e20);
        }
        this.consentInfo = declaredMethod3;
        try {
            Method declaredMethod4 = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
            declaredMethod4.setAccessible(true);
            this.payload = (Long) declaredMethod4.invoke(null, Object.class);
        } catch (RuntimeException e15) {
            throw new ObjenesisException(e15);
        } catch (NoSuchMethodException e16) {
            throw new ObjenesisException(e16);
        } catch (IllegalAccessException e17) {
            throw new ObjenesisException(e17);
        } catch (InvocationTargetException e18) {
            throw new ObjenesisException(e18);
        }
    }

    /**
     * Mode 0 keeps a queue in activity and a Handler for a background thread in consentInfo.
     */
    public ConsentController(b1_2 detector) {
        this.mode = 0;
        this.activity = new ArrayDeque();
        HandlerThread handlerThread = new HandlerThread("Video Detect Thread");
        // The thread must be started before getLooper, which returns null for a thread that was
        // never started.
        handlerThread.start();
        this.consentInfo = new Handler(handlerThread.getLooper());
        this.payload = detector;
    }

    /**
     * True only for status 1 or 3, which handleConsentStatus maps to NOT_REQUIRED and OBTAINED. A
     * null consentInfo or information that is not ready yet counts as no consent.
     */
    public final boolean isConsentGiven() {
        l0_2 consentInformation = (l0_2) this.consentInfo;
        if (consentInformation != null) {
            boolean ready;
            // The ready flag is read under the lock d, and the stored status is read only once
            // ready is set.
            synchronized (consentInformation.d) {
                ready = consentInformation.e;
            }
            int status = ready ? consentInformation.a.b.getInt("consent_status", 0) : 0;
            if (status == 1 || status == 3) {
                return true;
            }
        }
        return false;
    }

    public final void openUrlOrSearch() {
        String link = (String) this.payload;
        String nowdate = new SimpleDateFormat("yyyy-MM-dd, HH:mm:ss", Locale.getDefault()).format(new Date());
        // The entry is recorded with the local time before the null check, so this runs for every
        // call.
        new kd0((VideoDownloadActivity) this.consentInfo, 1).a(link, nowdate);
        if (link != null) {
            // Any link containing "youtu" shows the unavailable-content dialog and is never
            // loaded.
            if (link.toLowerCase().contains("youtu") || link.toLowerCase().contains("youtube")) {
                showExitDialog();
                return;
            }
            if (Patterns.WEB_URL.matcher(link).matches()) {
                if (!link.startsWith("http")) {
                    link = "http://".concat(link);
                }
                VideoDownloadActivity.webFragment.loadUrl(link);
            } else {
                VideoDownloadActivity.webFragment.loadUrl("https://google.com/search?q=".concat(Uri.encode(link)));
            }
        }
    }

    /**
     * Maps the stored status to CMPStatus as follows: 0, or not ready yet, gives UNKNOWN; 1 gives
     * NOT_REQUIRED; 2 gives REQUIRED; 3 gives OBTAINED. Any other value is only logged. Unlike
     * isConsentGiven, this method needs consentInfo to be non-null.
     */
    public final void handleConsentStatus() {
        l0_2 consentInformation = (l0_2) this.consentInfo;
        boolean ready;
        synchronized (consentInformation.d) {
            ready = consentInformation.e;
        }
        int status = 0;
        if (ready) {
            status = consentInformation.a.b.getInt("consent_status", 0);
        }
        if (status == 0) {
            ((ConsentStatusListener) this.payload).onStatusChanged(CMPStatus.UNKNOWN);
            Log.d("consentControllerTAG", "consentStatus: UNKNOWN");
            return;
        }
        if (status == 1) {
            ((ConsentStatusListener) this.payload).onStatusChanged(CMPStatus.NOT_REQUIRED);
            Log.d("consentControllerTAG", "consentStatus: NOT_REQUIRED");
            return;
        }
        if (status == 2) {
            ((ConsentStatusListener) this.payload).onStatusChanged(CMPStatus.REQUIRED);
            Log.d("consentControllerTAG", "consentStatus: REQUIRED");
            Activity activity = (Activity) this.activity;
            ConsentFormCallback formLoadedListener = new ConsentFormCallback(this, 5);
            com.google.gson.internal.e_2 formErrorListener = new com.google.gson.internal.e_2(this, 5);
            com.google.android.gms.internal.consent_sdk.l_2 formLoader = (com.google.android.gms.internal.consent_sdk.l_2) ((i0_2) com.google.android.gms.internal.consent_sdk.c_2.b(activity).f).a();
            formLoader.getClass();
            // The form may only be loaded on the main thread. On any other thread this throws
            // before either listener is called.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("Method must be call on main thread.");
            }
            com.google.android.gms.internal.consent_sdk.m_2 form = (com.google.android.gms.internal.consent_sdk.m_2) formLoader.b.get();
            if (form == null) {
                // With no form available, the error listener gets code 3 and no form is loaded.
                formErrorListener.b(new zzi(3, "No available form can be built.").zza());
                return;
            } else {
                x6.e_2 formBuilder = (x6.e_2) formLoader.a.a();
                // The builder must hold the available form before the loader is built from it, and
                // the two listeners receive the load outcome.
                formBuilder.f = form;
                ((com.google.android.gms.internal.consent_sdk.j_2) ((i0_2) formBuilder.u().p).a()).a(formLoadedListener, formErrorListener);
                return;
            }
        }
        if (status != 3) {
            Log.d("consentControllerTAG", "consentInformation is null");
        } else {
            ((ConsentStatusListener) this.payload).onStatusChanged(CMPStatus.OBTAINED);
            Log.d("consentControllerTAG", "consentStatus: OBTAINED");
        }
    }

    public final void showExitDialog() {
        Dialog dialog = new Dialog((VideoDownloadActivity) this.consentInfo);
        // The transparent background leaves only the layout's own drawing visible.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_exit);
        TextView txt_title = (TextView) dialog.findViewById(io.paperdb.R.id.title);
        TextView txt_des = (TextView) dialog.findViewById(R.id.msg);
        txt_des.setText(((VideoDownloadActivity) this.consentInfo).getString(R.string.warning));
        txt_title.setText(((VideoDownloadActivity) this.consentInfo).getString(R.string.this_content_is_unavailble));
        TextView btn_yes = (TextView) dialog.findViewById(R.id.exit_btn);
        TextView btn_no = (TextView) dialog.findViewById(R.id.cancel_btn);
        btn_yes.setText("OK");
        btn_no.setText("Cancel");
        btn_no.setOnClickListener(new com.jalvotia.videodownloader.activities.DismissDialogListener(dialog, 0));
        btn_yes.setOnClickListener(new com.jalvotia.videodownloader.activities.DismissDialogListener(dialog, 1));
        // Showing a dialog on a finishing activity fails, so the dialog is built but not shown in
        // that case.
        if (((VideoDownloadActivity) this.consentInfo) == null || ((VideoDownloadActivity) this.consentInfo).isFinishing()) {
            return;
        }
        dialog.show();
    }
}
