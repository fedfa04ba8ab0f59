/*
 * Robolectric tests that pin how a keyframe maps frame numbers onto a progress range over its
 * composition, and how a value callback copies its arguments into an input object before computing
 * a value.
 */
package app.keyframe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.airbnb.lottie.LottieComposition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class KeyframeTest {

    @Test
    public void progressRangeIsHalfOpenOverTheComposition() {
        // Frames 30 and 45 in a 0-to-60 composition give (30-0)/60 = 0.5 and (45-0)/60 = 0.75; the
        // asserts below require the start to be inside the range and the end to be outside it.
        Keyframe<Float> keyframe = new Keyframe<>(new LottieComposition(0, 60), 1f, 2f, null, 30, 45f);
        assertEquals(0.5f, keyframe.getStartProgress(), 1e-6f);
        assertEquals(0.75f, keyframe.getEndProgress(), 1e-6f);
        assertTrue(keyframe.containsProgress(0.5f));
        assertTrue(keyframe.containsProgress(0.6f));
        assertFalse(keyframe.containsProgress(0.75f));
        assertFalse(keyframe.containsProgress(0.4f));
        // The overload that takes one more null argument must produce the same end progress.
        Keyframe<Float> xy = new Keyframe<>(new LottieComposition(0, 60), 1f, 2f, null, null, 30, 45f);
        assertEquals(0.75f, xy.getEndProgress(), 1e-6f);
    }

    @Test
    public void startFrameCountsFromTheCompositionStartAndNoEndRunsToOne() {
        // The start frame is measured from the composition's start: (40-10)/60 = 0.5. A null end
        // frame makes the keyframe run to progress 1.
        Keyframe<Float> keyframe = new Keyframe<>(new LottieComposition(10, 70), 1f, 2f, null, 40, null);
        assertEquals(0.5f, keyframe.getStartProgress(), 1e-6f);
        assertEquals(1f, keyframe.getEndProgress(), 1e-6f);
    }

    @Test
    public void constantKeyframeSpansZeroToOne() {
        // A single-value keyframe uses the same object for start and end and covers [0, 1) with no
        // interpolator.
        Keyframe<String> keyframe = new Keyframe<>("v");
        assertSame(keyframe.startValue, keyframe.endValue);
        assertTrue(keyframe.containsProgress(0f));
        assertFalse(keyframe.containsProgress(1f));
        assertTrue(keyframe.hasNoInterpolator());
    }

    @Test
    public void valueCallbackFillsItsInputAndReturnsComputedValue() {
        ValueCallback<String> callback = new ValueCallback<String>() {
            @Override
            public String computeValue(KeyframeValueInput<String> in) {
                return in.frame + " " + in.distanceLinear + " " + in.startValue + " " + in.endValue + " "
                        + in.valueLinear + " " + in.startFrame + " " + in.endFrame;
            }
        };
        // The seven arguments arrive as floats in the input fields, in the order the string
        // concatenates them.
        assertEquals("1.0 2.0 a b 3.0 4.0 5.0", callback.getValue(1, 2, "a", "b", 3, 4, 5));
        // A callback built with a fixed value returns that value whatever the inputs are.
        assertEquals("v", new ValueCallback<>("v").getValue(1, 2, "a", "b", 3, 4, 5));
    }
}
