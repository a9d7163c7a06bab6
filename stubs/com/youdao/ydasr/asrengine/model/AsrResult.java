package com.youdao.ydasr.asrengine.model;

/**
 * Stand-in for the Youdao speech SDK's recognition result (the SDK is not served by any registry):
 * the recognised text and its translation.
 */
public final class AsrResult {
    private final Result result;

    public AsrResult(String context, String tranContent) {
        this.result = new Result(context, tranContent);
    }

    public Result getResult() {
        return result;
    }

    public static final class Result {
        private final String context;
        private final String tranContent;

        Result(String context, String tranContent) {
            this.context = context;
            this.tranContent = tranContent;
        }

        public String getContext() {
            return context;
        }

        public String getTranContent() {
            return tranContent;
        }
    }
}
