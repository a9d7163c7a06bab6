/*
 * Stand-in for Alipay's pay SDK (com.alipay.sdk, no registry serves it): the one call the pay SDK
 * makes. Billing is not rebuilt: payV2 answers "6001" (not paid). Only a test's own call,
 * answerPaid(true), makes it pay: it then tells the pay server (the stand-in server at the
 * "standin.url" property, /pay/notify) that the order in orderInfo's out_trade_no is paid, as
 * Alipay's server would, and answers "9000".
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean answerPaid;

    /** For tests only: whether later payments are paid. */
    public static void answerPaid(boolean paid) {
        answerPaid = paid;
    }

    public PayTask(Activity activity) {
    }

    /** Blocks; call it off the main thread. The answer holds resultStatus, memo and result. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> answer = new HashMap<>();
        String orderId = null;
        for (String pair : orderInfo.split("&")) {
            if (pair.startsWith("out_trade_no=")) orderId = pair.substring("out_trade_no=".length());
        }
        boolean paid = answerPaid && orderId != null && notifyPaid(orderId);
        answer.put("resultStatus", paid ? "9000" : "6001");
        answer.put("memo", paid ? "" : "not paid");
        answer.put("result", paid ? "out_trade_no=" + orderId : "");
        return answer;
    }

    private static boolean notifyPaid(String orderId) {
        String server = System.getProperty("standin.url");
        if (server == null) return false;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server + "/pay/notify").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(("{\"orderId\":\"" + orderId + "\"}").getBytes(StandardCharsets.UTF_8));
            }
            return connection.getResponseCode() == 200;
        } catch (Exception e) {
            return false;
        }
    }
}
