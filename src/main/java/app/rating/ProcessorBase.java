/*
 * Base class carrying the listener field that AiImageProcessor casts and reports through.
 */
package app.rating;

public abstract class ProcessorBase {
    public ProcessorListener listener;
    public interface ProcessorListener {
    }
}
