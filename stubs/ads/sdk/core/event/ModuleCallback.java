// Stand-in for the ad SDK's module callback: the caller that shows a module.
package ads.sdk.core.event;

public interface ModuleCallback {
    // true while the module's ad screen is up
    void setActive(boolean active);

    void onModuleEvent(String event, Object info, boolean error);
}
