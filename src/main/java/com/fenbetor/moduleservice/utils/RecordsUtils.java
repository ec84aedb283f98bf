/*
 * Keeps two Hawk-persisted lists of RecordBean entries: a most-recent-first history and a list of
 * collected items. The lazily created singleton loads both lists from Hawk once. After that, the
 * history is edited in memory and written back whole on each change, while collection operations
 * read the stored list afresh, change it and put it back. The doRecord and doCollection overloads
 * only build a RecordBean from their arguments and pass it to addRecord or addCollection. Titles
 * serve as the identity for de-duplication, removal and lookup.
 */
package com.fenbetor.moduleservice.utils;

import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RecordsUtils {

    //存储应用记录
    //存储收藏记录

    private static RecordsUtils instance;
    private List<RecordBean> recordBeans = new ArrayList<>();
    private List<RecordBean> collectionBeans = new ArrayList<>();

    /**
     * Hawk keys under which the history and collection lists are stored.
     */
    private final String RECORDHAWK = "RECORDHAWK";
    private final String COLLECTIONHAWKHAWK = "COLLECTIONHAWKHAWK";

    /**
     * The first call creates the instance, which also runs the one-time load from Hawk; later
     * calls return the same object.
     */
    public static RecordsUtils initUtils() {
        if (instance == null) {
            instance = new RecordsUtils();
        }

        return instance;
    }

    /**
     * Replaces the empty default lists only when Hawk holds a value for the key, so a first run
     * starts with empty lists.
     */
    private RecordsUtils() {
        if (Hawk.contains(RECORDHAWK)) {
            recordBeans = Hawk.get(RECORDHAWK);
        }

        if (Hawk.contains(COLLECTIONHAWKHAWK)) {
            collectionBeans = Hawk.get(COLLECTIONHAWKHAWK);
        }

    }


    public void doRecord(int ico, String title, String url) {
        addRecord(new RecordBean(ico, title, url));
    }

    public void doRecord(int ico, String title, Class intent) {
        addRecord(new RecordBean(ico, title, intent));
    }

    public void doRecord(String imgUrl, String title, String url) {
        addRecord(new RecordBean(imgUrl, title, url));
    }

    public void doRecord(String imgUrl, String title, Class intent) {
        addRecord(new RecordBean(imgUrl, title, intent));
    }

    public void doRecord(int ico, String title, String url, boolean needLogin) {
        addRecord(new RecordBean(ico, title, url, needLogin));
    }

    public void doRecord(int ico, String title, Class intent, boolean needLogin) {
        addRecord(new RecordBean(ico, title, intent, needLogin));
    }

    public void doRecord(String imgUrl, String title, String url, boolean needLogin) {
        addRecord(new RecordBean(imgUrl, title, url, needLogin));
    }

    public void doRecord(String imgUrl, String title, Class intent, boolean needLogin) {
        addRecord(new RecordBean(imgUrl, title, intent, needLogin));
    }


    public void doCollection(String imgUrl, String title, String url) {
        addCollection(new RecordBean(imgUrl, title, url));
    }


    public void doCollection(int ico, String imgUrl, String title, String url, Class intent, boolean needLogin) {
        addCollection(new RecordBean(ico, imgUrl, title, url, intent, needLogin));
    }


    /**
     * Reads the stored list from Hawk on every call rather than the in-memory field, and returns a
     * new empty list when nothing is stored.
     */
    public List<RecordBean> getRecordBeans() {
        if (Hawk.contains(RECORDHAWK)) {
            return Hawk.get(RECORDHAWK);
        }
        return new ArrayList<>();
    }


    public List<RecordBean> getCollectionBeans() {
        if (Hawk.contains(COLLECTIONHAWKHAWK)) {
            return Hawk.get(COLLECTIONHAWKHAWK);
        }
        return new ArrayList<>();
    }

    /**
     * Removes only the first stored entry whose title equals the given one and writes the list
     * back; nothing is written when the stored list is empty, and an unknown title rewrites the
     * list unchanged.
     */
    public void doUnCollection(String title) {
        if (getCollectionBeans().size() != 0) {

            List<RecordBean> collections = getCollectionBeans();

            for (RecordBean bean : collections) {
                if (bean.getTitle().equals(title)) {

                    // The removal inside the for-each is followed at once by break, so the
                    // iterator is not advanced over the changed list.
                    collections.remove(bean);
                    break;
                }
            }


            Hawk.put(COLLECTIONHAWKHAWK, collections);
        }
    }


    /**
     * Inserts at the front with no title check, so collecting the same title twice stores two
     * entries, and each doUnCollection call removes one of them.
     */
    private void addCollection(RecordBean bean) {
        List<RecordBean> collections = getCollectionBeans();


        collections.add(0, bean);

        if (collections.size() > 0) {
            Hawk.put(COLLECTIONHAWKHAWK, collections);
        }
    }

    /**
     * 是否收藏，根据title
     *
     * @return
     */
    public boolean isCollection(String title) {
        // Gives true when any stored entry's title equals the given one; an empty or missing list
        // gives false.
        if (getCollectionBeans().size() != 0) {
            for (RecordBean bean : getCollectionBeans()) {
                if (bean.getTitle().equals(title)) {
                    return true;
                }

            }
        }

        return false;
    }

    /**
     * Puts the new bean first and drops older in-memory entries with the same title, so each title
     * appears once. For example, history [A, B, C] plus a new B becomes [B(new), A, C]. When Hawk
     * holds no history, the bean is just appended to the in-memory list.
     */
    private void addRecord(RecordBean bean) {
        if (getRecordBeans().size() > 0) {

            List<RecordBean> list = new ArrayList<>();
            list.add(bean);


            for (RecordBean recordBean : recordBeans) {
                if (!recordBean.getTitle().equals(bean.getTitle())) {
                    list.add(recordBean);
                }
            }

            recordBeans.clear();
            recordBeans.addAll(list);


        } else {
            recordBeans.add(bean);
        }


        if (recordBeans.size() > 0) {
            Hawk.put(RECORDHAWK, recordBeans);
        }
    }


    /**
     * Holds an entry's display data (int ico or imgUrl, plus title), its destination (url or
     * intent Class), a needLogin flag and the time the bean was built.
     */
    public static class RecordBean {
        private String imgUrl;
        private String title;
        private Date time;
        private Class intent;
        private String url;
        private int ico;
        /**
         * Defaults to true; the constructors without a needLogin argument also pass true.
         */
        private boolean needLogin = true;


        public RecordBean(int ico, String title, String url) {
            setUrl(url);
            initBean(ico, null, title, true);
        }

        public RecordBean(int ico, String imgUrl, String title, String url, Class intent, boolean needLogin) {
            setIntent(intent);
            setUrl(url);
            initBean(ico, imgUrl, title, needLogin);
        }

        public RecordBean(int ico, String title, Class intent) {
            setIntent(intent);
            initBean(ico, null, title, true);
        }

        public RecordBean(String imgUrl, String title, String url) {
            setUrl(url);
            initBean(0, imgUrl, title, true);
        }

        public RecordBean(String imgUrl, String title, Class intent) {
            setIntent(intent);
            initBean(0, imgUrl, title, true);
        }

        public RecordBean(int ico, String title, String url, boolean needLogin) {
            setUrl(url);
            initBean(ico, null, title, needLogin);
        }

        public RecordBean(int ico, String title, Class intent, boolean needLogin) {
            setIntent(intent);
            initBean(ico, null, title, needLogin);
        }

        public RecordBean(String imgUrl, String title, String url, boolean needLogin) {
            setUrl(url);
            initBean(0, imgUrl, title, needLogin);
        }

        public RecordBean(String imgUrl, String title, Class intent, boolean needLogin) {
            setIntent(intent);
            initBean(0, imgUrl, title, needLogin);
        }


        /**
         * Every constructor calls this after setting url or intent. The imgUrl constructors pass 0
         * for ico, the ico-only constructors pass null for imgUrl, and time is stamped with the
         * current Date.
         */
        private void initBean(int ico, String imgUrl, String title, boolean needLogin) {
            setIco(ico);
            setTitle(title);
            setImgUrl(imgUrl);
            setTime(new Date());
            setNeedLogin(needLogin);
        }


        public String getTitle() {
            return title;
        }

        public boolean isNeedLogin() {
            return needLogin;
        }

        public void setNeedLogin(boolean needLogin) {
            this.needLogin = needLogin;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Class getIntent() {
            return intent;
        }

        public Date getTime() {
            return time;
        }

        public void setTime(Date time) {
            this.time = time;
        }

        public void setIntent(Class intent) {
            this.intent = intent;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getIco() {
            return ico;
        }

        public void setIco(int ico) {
            this.ico = ico;
        }
    }


}
