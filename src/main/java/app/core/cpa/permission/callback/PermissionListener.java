/*
 * Callback that receives the outcome of a runtime permission request.
 */
package app.core.cpa.permission.callback;

/**
 * 权限申请结果回调
 */
public interface PermissionListener {
    void onPermissionResult(boolean granted);
}
