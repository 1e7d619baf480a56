/*
 * Checks every Constant.Transformer against a table of expected view properties at positions -1
 * and 1, and checks that each one leaves the centred page untouched. RULES is parsed into a map
 * keyed by each rule's first word, which must equal an enum constant's name. Each constant's
 * transformer is applied to a fresh 100×200 View by page(), and property() reads the named
 * attribute back for comparison within 1e-3. The map must be empty at the end, so the test fails
 * both for a constant with no rule and for a rule with no constant. Random is checked on its own:
 * what it hands out must be the very object that some other constant returns.
 */
package com.teldetix.ios.launcher.ui.util.viewpager.transformers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.teldetix.ios.launcher.util.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashMap;
import java.util.Map;

/** The page transitions of settings and the desktop. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TransformersTest {
    /**
     * What each transition does to a 100×200 page one page to the left (-1) and one to the right (1).
     * tx/ty translation, rot/rotX/rotY rotation, sx/sy scale, a alpha, px/py pivot. A page that is
     * held in place has tx = -100·position (it cancels the pager's own slide).
     */
    private static final String[] RULES = {
            "DefaultTransformer -1: tx=0 sx=1 rot=0 | 1: tx=0 sx=1 rot=0",
            "AccordionTransformer -1: tx=100 sx=0 px=0 | 1: tx=-100 sx=0 px=100",
            "BackgroundToForegroundTransformer -1: tx=0 sx=1 | 1: tx=-100 sx=0 sy=0",
            "CubeInTransformer -1: tx=0 rotY=90 px=100 | 1: tx=0 rotY=-90 px=0",
            "CubeOutTransformer -1: tx=0 rotY=-90 px=100 | 1: tx=0 rotY=90 px=0",
            "DepthPageTransformer -1: tx=0 sx=1 | 1: tx=-100 sx=0.75 sy=0.75 a=0",
            "DrawFromBackTransformer -1: tx=0 sx=1 | 1: tx=-50 sx=0.5 a=0",
            "FlipHorizontalTransformer -1: tx=100 rotY=-180 a=0 | 1: tx=-100 rotY=180 a=0",
            "FlipVerticalTransformer -1: tx=100 rotX=180 a=0 | 1: tx=-100 rotX=-180 a=0",
            "ForegroundToBackgroundTransformer -1: tx=100 sx=0.5 a=0 | 1: tx=0 sx=1",
            "RotateDownTransformer -1: tx=0 rot=-20 py=200 | 1: tx=0 rot=20 py=200",
            "RotateUpTransformer -1: tx=0 rot=20 py=0 | 1: tx=0 rot=-20 py=0",
            "StackTransformer -1: tx=0 | 1: tx=-100",
            "TabletTransformer -1: tx=0 rotY=30 | 1: tx=0 rotY=-30",
            "ZoomInTransformer -1: tx=100 sx=0 sy=0 | 1: tx=-100 sx=0 sy=0",
            "ZoomOutSlideTransformer -1: tx=0 sx=0.85 a=0.5 | 1: tx=0 sx=0.85 a=0.5",
            "ZoomOutTransformer -1: sx=2 sy=2 a=0 | 1: sx=2 sy=2 a=0",
            "ScaleInOutTransformer -1: tx=0 sx=0 px=0 | 1: tx=0 sx=0 px=100",
            "ZoomOutTransformation -1: tx=0 sx=0.65 a=0.3 | 1: tx=0 sx=0.65 a=0.3",
            "ClockSpinTransformation -1: tx=0 rot=360 | 1: tx=0 rot=-360",
            "AntiClockSpinTransformation -1: tx=0 rot=-360 | 1: tx=0 rot=360",
            "FidgetSpinTransformation -1: tx=100 rot=1080 a=0 | 1: tx=-100 rot=-1080 a=0",
            "PopTransformation -1: tx=100 sx=0 a=0 | 1: tx=-100 sx=0 a=0",
            "FadeOutTransformation -1: tx=100 a=0 | 1: tx=-100 a=0",
            "CubeOutScalingTransformation -1: tx=0 rotY=-90 px=100 sx=0.6 | 1: tx=0 rotY=90 px=0 sx=0.6",
            "CubeInScalingTransformation -1: tx=0 rotY=90 px=100 sx=0.6 | 1: tx=0 rotY=-90 px=0 sx=0.6",
            "CubeOutDepthTransformation -1: tx=0 rotY=-90 px=100 a=0 | 1: tx=0 rotY=90 px=0 a=0",
            "CubeInDepthTransformation -1: tx=0 rotY=90 px=100 a=0 | 1: tx=0 rotY=-90 px=0 a=0",
            "HingeTransformation -1: tx=100 rot=90 px=0 py=0 a=0 | 1: tx=-100 rot=0",
            "GateTransformation -1: tx=100 rotY=-90 px=0 | 1: tx=-100 rotY=90 px=100",
            "TossTransformation -1: tx=0 ty=-100 sx=0.5 rot=45 | 1: tx=0 ty=-100 sx=0.5 rot=-45",
            "FanTransformation -1: tx=100 rot=-90 py=200 a=0 | 1: tx=-100 rot=90 py=200 a=0",
            "SpinnerTransformation -1: tx=100 rot=-360 sx=0 | 1: tx=-100 rot=360 sx=0",
            "VerticalShutTransformation -1: tx=100 sy=0 sx=1 a=0 | 1: tx=-100 sy=0 a=0",
    };

    /**
     * Maps a rule's short key to the matching View getter; an unknown key throws
     * IllegalArgumentException, so a mistyped key in RULES fails the test instead of being
     * skipped.
     */
    private static float property(View v, String name) {
        switch (name) {
            case "tx": return v.getTranslationX();
            case "ty": return v.getTranslationY();
            case "rot": return v.getRotation();
            case "rotX": return v.getRotationX();
            case "rotY": return v.getRotationY();
            case "sx": return v.getScaleX();
            case "sy": return v.getScaleY();
            case "a": return v.getAlpha();
            case "px": return v.getPivotX();
            case "py": return v.getPivotY();
            default: throw new IllegalArgumentException(name);
        }
    }

    /**
     * The layout fixes the width at 100 and the height at 200, so expected pivots and size-based
     * translations are plain numbers. For example, a page held in place at position 1 gets tx =
     * -100. Each call uses a new View, so nothing set at one position carries over to the next.
     */
    private static View page(BaseTransformer transformer, float position) {
        View page = new View(RuntimeEnvironment.getApplication());
        page.layout(0, 0, 100, 200);
        transformer.transformPage(page, position);
        return page;
    }

    @Test
    public void everyTransitionMovesPagesAsItsNameSays() {
        Map<String, String> rules = new HashMap<>();
        // Splits at the first space: "StackTransformer -1: tx=0 | 1: tx=-100" becomes key
        // "StackTransformer" and value "-1: tx=0 | 1: tx=-100".
        for (String rule : RULES) rules.put(rule.substring(0, rule.indexOf(' ')), rule.substring(rule.indexOf(' ') + 1));
        for (Constant.Transformer t : Constant.Transformer.values()) {
            if (t == Constant.Transformer.Random) continue;
            // The rule is removed rather than read, so whatever is left in the map after the loop
            // names rules that match no constant.
            String rule = rules.remove(t.name());
            assertTrue("no rule for " + t, rule != null);
            // The current page is shown as it is.
            View centred = page(t.getTransformer(), 0f);
            // At position 0 every translation and rotation must be 0, and the scales and alpha
            // must be 1; pivots are not checked here.
            for (String p : new String[]{"tx", "ty", "rot", "rotX", "rotY"}) assertEquals(t + " " + p, 0f, property(centred, p), 1e-3f);
            for (String p : new String[]{"sx", "sy", "a"}) assertEquals(t + " " + p, 1f, property(centred, p), 1e-3f);
            // Each side of " | " is one position. For "1: tx=-100", the text before ':' parses to
            // 1.0, and the checks start two characters after ':', which skips the colon and the
            // space.
            for (String side : rule.split(" \\| ")) {
                float position = Float.parseFloat(side.substring(0, side.indexOf(':')));
                View v = page(t.getTransformer(), position);
                for (String check : side.substring(side.indexOf(':') + 2).split(" ")) {
                    String[] kv = check.split("=");
                    // Each check is "key=value": the value is parsed as the expected float and
                    // compared with the property of the transformed page.
                    assertEquals(t + " at " + position + ": " + kv[0], Float.parseFloat(kv[1]), property(v, kv[0]), 1e-3f);
                }
            }
        }
        assertTrue("rules for no transition: " + rules.keySet(), rules.isEmpty());
        // Random hands out one of the others.
        BaseTransformer picked = Constant.Transformer.Random.getTransformer();
        boolean known = false;
        // The comparison is by identity (==), so it passes only if Random returns the same
        // instance that another constant's getTransformer returns.
        for (Constant.Transformer t : Constant.Transformer.values()) known |= t != Constant.Transformer.Random && t.getTransformer() == picked;
        assertTrue(known);
    }
}
