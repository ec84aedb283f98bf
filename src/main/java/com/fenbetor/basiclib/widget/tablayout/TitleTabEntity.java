package com.fenbetor.basiclib.widget.tablayout;

/**
 * A tab that is only a title.
 */
public class TitleTabEntity implements MyTabEntity {
    private final String title;

    public TitleTabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }
}
