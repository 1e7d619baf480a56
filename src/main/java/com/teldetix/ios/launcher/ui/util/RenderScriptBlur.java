/*
 * Blurs bitmaps with RenderScript's built-in blur script, along two separate paths. The shared
 * instance keeps one context and one radius-25 script for its whole life and blurs the caller's
 * bitmap in place. When allocation or the blur run throws, it rebuilds both through release and
 * then init. The static overload scales its input to the requested size, builds its own context
 * and script for that one call, and destroys them before it returns the result.
 */
package com.teldetix.ios.launcher.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.home.base.BaseApplication;
import com.home.base.util.Log;

public class RenderScriptBlur {

    /**
     * Created lazily by get(). The constructor stays public, so other instances with their own
     * context can still exist.
     */
    private static RenderScriptBlur instance;

    public static RenderScriptBlur get() {
        if (instance == null) {
            instance = new RenderScriptBlur();
        }
        return instance;
    }

    public RenderScriptBlur() {
        init();
    }

    private RenderScript renderScript;
    private ScriptIntrinsicBlur scriptIntrinsicBlur;

    private void init() {
        renderScript = RenderScript.create(BaseApplication.get());
        scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        // 25 is the largest radius the intrinsic blur accepts, so every in-place blur uses the
        // strongest setting.
        scriptIntrinsicBlur.setRadius(25);
    }

    /**
     * The result overwrites b. Both allocations are created for each call and destroyed at the
     * end, while the context and script are reused.
     */
    public void blur(Bitmap b) {
        Allocation inAlloc = null;
        Allocation outAlloc = null;
        try {
            inAlloc = Allocation.createFromBitmap(renderScript, b);
            outAlloc = Allocation.createTyped(renderScript, inAlloc.getType());
        } catch (Exception e) {
            Log.e("blur "+e.getMessage());
            // Rebuilds the context and script, then tries the allocation once more; if the retry
            // also fails, the error is only logged.
            release();
            init();
            if (inAlloc!=null) {
                inAlloc.destroy();
            }
            try {
                inAlloc = Allocation.createFromBitmap(renderScript, b);
                outAlloc = Allocation.createTyped(renderScript, inAlloc.getType());
            }catch (Exception e1) {
                Log.e("blur 1", e1);
            }
        }
        try {
            scriptIntrinsicBlur.setInput(inAlloc);
            scriptIntrinsicBlur.forEach(outAlloc);
            outAlloc.copyTo(b);
        } catch (Exception e) {
            Log.e("blur 2", e);
            // Rebuilds the context so that the next call starts from a fresh one.
            release();
            init();
        }

        if (inAlloc!=null) {
            inAlloc.destroy();
        }
        if (outAlloc!=null) {
            outAlloc.destroy();
        }
    }

    public void release() {
        try {
            if (renderScript!=null) {
                // releaseAllContexts releases every RenderScript context in the process, not only
                // the one this instance holds.
                RenderScript.releaseAllContexts();
                renderScript=null;
            }
        } catch (Exception e) {
        }
        try {
            if (scriptIntrinsicBlur!=null) {
                scriptIntrinsicBlur.destroy();
                scriptIntrinsicBlur=null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Scales the input to w by h, blurs it with the given radius (valid above 0 up to 25) and
     * returns the result. Any exception reaches the caller only after the finally block has
     * destroyed every RenderScript object made here.
     */
    public static Bitmap blur(Context context, Bitmap sentBitmap, float radius, int w, int h) {

        Bitmap bitmap = Bitmap.createScaledBitmap(sentBitmap, w, h, true);
        Bitmap outputBitmap = Bitmap.createBitmap(bitmap);

        RenderScript renderScript = RenderScript.create(context);

        Allocation input = null;
        Allocation output = null;
        ScriptIntrinsicBlur scriptIntrinsicBlur = null;
        try {
            input = Allocation.createFromBitmap(renderScript, bitmap);
            output = Allocation.createTyped(renderScript, input.getType());
            scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            scriptIntrinsicBlur.setRadius(radius);
            scriptIntrinsicBlur.setInput(input);
            scriptIntrinsicBlur.forEach(output);
            output.copyTo(outputBitmap);
        } finally {
            if (input!=null) {
                input.destroy();
            }
            if (output!=null) {
                output.destroy();
            }
            if (scriptIntrinsicBlur!=null) {
                scriptIntrinsicBlur.destroy();
            }
            renderScript.destroy();
        }

        return outputBitmap;
    }

}
