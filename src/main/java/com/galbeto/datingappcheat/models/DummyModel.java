package com.galbeto.datingappcheat.models;

/**
 * A row with only a title, shown by DummyAdapter.
 */
public class DummyModel {

    /**
     * Set once at construction; there is no setter.
     */
    private String title;

    public DummyModel(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
