/*
 * Holds an EffectActivity for the processor listener interface and adds no methods of its own.
 */
package app.listener;

import app.rating.ProcessorBase;

import com.app.activity.EffectActivity;

public class EffectActivityCallback implements ProcessorBase.ProcessorListener {
    public final EffectActivity activity;

    public EffectActivityCallback(EffectActivity activity) {
        this.activity = activity;
    }
}
