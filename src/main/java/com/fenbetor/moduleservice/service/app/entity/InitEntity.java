/*
 * Holds start-up settings as three values set and read through plain accessors: a login flag, an
 * access token and a nested version record. Only the nested VersionEntity implements Parcelable,
 * so the version record can be written to a Parcel on its own but the outer object cannot. For
 * that record, writeToParcel and the Parcel constructor must list the fields in the same order, or
 * a round trip restores the wrong values.
 */
package com.fenbetor.moduleservice.service.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述：获取App初始化配置信息的Entity
 */
public class InitEntity {

    /**
     * 是否登录
     */
    private boolean isLogin;

    /**
     * 认证令牌
     */
    private String accessToken;

    /**
     * 版本信息
     */
    private VersionEntity version;

    /**
     * Version record whose setters store whatever they receive, including null strings, with no
     * range or format checks.
     */
    public static class VersionEntity implements Parcelable {

        private int id;
        private int versionCode;
        private String versionName;
        private String type;
        private String url;
        private String description;
        private String updateTime;
        /**
         * Kept as an int and moved through writeInt and readInt, not as a boolean.
         */
        private int enabled;

        public void setId(int id) {
            this.id = id;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setEnabled(int enabled) {
            this.enabled = enabled;
        }

        public int getId() {
            return id;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getDescription() {
            return description;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getEnabled() {
            return enabled;
        }

        @Override
        public String toString() {
            return "VersionEntity{" +
                    "id=" + id +
                    ", versionCode=" + versionCode +
                    ", versionName='" + versionName + '\'' +
                    ", type='" + type + '\'' +
                    ", url='" + url + '\'' +
                    ", description='" + description + '\'' +
                    ", updateTime='" + updateTime + '\'' +
                    ", enabled=" + enabled +
                    '}';
        }

        /**
         * Returns 0 because no field holds a file descriptor, so no special content flag applies.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes int, int, five strings, then int. A Parcel keeps values by position, not by
            // name, so adding or moving a line here without the same change in the Parcel
            // constructor shifts every later field.
            dest.writeInt(this.id);
            dest.writeInt(this.versionCode);
            dest.writeString(this.versionName);
            dest.writeString(this.type);
            dest.writeString(this.url);
            dest.writeString(this.description);
            dest.writeString(this.updateTime);
            dest.writeInt(this.enabled);
        }

        /**
         * Needed because declaring the Parcel constructor removes the implicit no-argument
         * constructor.
         */
        public VersionEntity() {
        }

        /**
         * Reads each field back in exactly the order writeToParcel wrote it.
         */
        protected VersionEntity(Parcel in) {
            this.id = in.readInt();
            this.versionCode = in.readInt();
            this.versionName = in.readString();
            this.type = in.readString();
            this.url = in.readString();
            this.description = in.readString();
            this.updateTime = in.readString();
            this.enabled = in.readInt();
        }

        /**
         * Android looks up this static CREATOR field to rebuild instances. createFromParcel hands
         * the Parcel to the protected constructor, and newArray returns an array of the requested
         * size with every slot null.
         */
        public static final Parcelable.Creator<VersionEntity> CREATOR = new Parcelable.Creator<VersionEntity>() {
            @Override
            public VersionEntity createFromParcel(Parcel source) {
                return new VersionEntity(source);
            }

            @Override
            public VersionEntity[] newArray(int size) {
                return new VersionEntity[size];
            }
        };
    }

    public void setIsLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setVersion(VersionEntity version) {
        this.version = version;
    }

    /**
     * The getter for isLogin is named isIsLogin and pairs with setIsLogin.
     */
    public boolean isIsLogin() {
        return isLogin;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public VersionEntity getVersion() {
        return version;
    }

    @Override
    public String toString() {
        // The version record is printed through its own toString, and a null version appears as
        // the text null.
        return "InitEntity{" +
                "isLogin=" + isLogin +
                ", accessToken='" + accessToken + '\'' +
                ", version=" + version +
                '}';
    }
}
