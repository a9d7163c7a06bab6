/*
 * Mutable holder grouping four request collaborators, assigned after construction.
 */
package com.raltevo.simple;

public final class RequestBundle {
    public ThicknessType requestClient;
    public MetricEvent responseParser;
    public ConfigSnapshot errorHandler;
    public AnalysisConfig logger;
}
