package com.raltevo.simple;

/**
 * The report SDK's stored anti-fraud check (key_ibu_config): its result code, 0 when absent.
 */
public final class AntiFraudResult {
    public int result;
}
