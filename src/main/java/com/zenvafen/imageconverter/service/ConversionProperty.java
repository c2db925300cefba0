/*
 * Holds the input file and the input and output format strings for one conversion. The nested
 * builder collects the three values through chained calls, and build() copies them into a new
 * instance, after which the setters can still change each value. Any value the builder never
 * received stays null.
 */
package com.zenvafen.imageconverter.service;

import java.io.File;

/**
 * This class handles settings for conversion format.
 */
public class ConversionProperty {
    private File inputFile;
    private String inputFormat;
    private String outputFormat;

    /**
     * Reads the builder's private fields directly, which works because the builder is nested;
     * later changes to the builder don't reach an object built earlier.
     */
    public ConversionProperty(ConversionPropertyBuilder builder) {
        this.inputFile = builder.inputFile;
        this.inputFormat = builder.inputFormat;
        this.outputFormat = builder.outputFormat;
    }

    public File getInputFile() {
        return inputFile;
    }

    public String getInputFormat() {
        return inputFormat;
    }

    public String getOutputFormat() {
        return outputFormat;
    }

    public void setInputFile(File inputFile) {
        this.inputFile = inputFile;
    }

    public void setInputFormat(String inputFormat) {
        this.inputFormat = inputFormat;
    }

    public void setOutputFormat(String outputFormat) {
        this.outputFormat = outputFormat;
    }

    public static class ConversionPropertyBuilder {
        private File inputFile;
        private String inputFormat;
        private String outputFormat;

        /**
         * Each call makes a separate instance from the builder's current values, so one builder
         * can produce several objects.
         */
        public ConversionProperty build() {
            return new ConversionProperty(this);
        }

        public ConversionPropertyBuilder inputFile(File inputFile) {
            this.inputFile = inputFile;
            return this;
        }

        public ConversionPropertyBuilder inputFormat(String inputFormat) {
            this.inputFormat = inputFormat;
            return this;
        }

        public ConversionPropertyBuilder outputFormat(String outputFormat) {
            this.outputFormat = outputFormat;
            return this;
        }
    }
}
