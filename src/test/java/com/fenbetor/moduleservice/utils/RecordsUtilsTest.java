/*
 * Checks the history and favourites kept by the RecordsUtils singleton. History keeps the newest
 * entry first and one entry per title, and it survives replacing the singleton, so it is read back
 * from stored data. Favourites are put at the front and removed by title.
 */
package com.fenbetor.moduleservice.utils;

import com.fenbetor.app.AppTestCase;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RecordsUtilsTest extends AppTestCase {

    /**
     * Collects titles in list order into List.toString form, for example [A, C, B].
     */
    private static String titles(List<RecordsUtils.RecordBean> records) {
        List<String> titles = new ArrayList<>();
        for (RecordsUtils.RecordBean record : records) {
            titles.add(record.getTitle());
        }
        return titles.toString();
    }

    @Test
    public void recordsAreRecentFirstUniqueByTitleAndSurviveARestart() {
        RecordsUtils records = RecordsUtils.initUtils();
        for (String title : new String[]{"A", "B", "C"}) {
            records.doRecord("img", title, "https://service.example/" + title);
        }
        // Recording A again moves it to the front with its new URL instead of adding a second A:
        // newest-first C, B, A becomes A, C, B.
        records.doRecord("img", "A", "https://service.example/A2");
        assertEquals("[A, C, B]", titles(records.getRecordBeans()));
        assertEquals("https://service.example/A2", records.getRecordBeans().get(0).getUrl());

        // Clearing the private static instance makes initUtils build a fresh object, so the
        // following read must come from saved data, not memory.
        ReflectionHelpers.setStaticField(RecordsUtils.class, "instance", null);
        RecordsUtils.initUtils().doRecord("img", "D", "https://service.example/D");
        assertEquals("[D, A, C, B]", titles(RecordsUtils.initUtils().getRecordBeans()));
    }

    @Test
    public void favouritesAreAddedFirstAndRemovedByTitle() {
        RecordsUtils records = RecordsUtils.initUtils();
        assertFalse(records.isCollection("X"));
        records.doCollection("img", "X", "https://service.example/X");
        records.doCollection("img", "Y", "https://service.example/Y");
        assertTrue(records.isCollection("X"));
        // Favourites are also newest first: Y, added after X, leads.
        assertEquals("[Y, X]", titles(records.getCollectionBeans()));

        records.doUnCollection("X");
        // Removing a title that was never added changes nothing and throws nothing.
        records.doUnCollection("Z");
        assertFalse(records.isCollection("X"));
        assertEquals("[Y]", titles(records.getCollectionBeans()));
    }
}
