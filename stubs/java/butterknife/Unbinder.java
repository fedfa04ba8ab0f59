// Stand-in for ButterKnife's Unbinder (the runtime is served only as an AAR).
package butterknife;

public interface Unbinder {
    Unbinder EMPTY = () -> { };

    void unbind();
}
