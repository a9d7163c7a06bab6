package com.huawei.hmf.tasks;

/**
 * Stand-in for the Huawei HMS task failure listener (HMS is not served by any registry).
 */
public interface OnFailureListener {
    void onFailure(Exception e);
}
