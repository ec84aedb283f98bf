package com.fenbetor.moduleservice.entity;

/**
 * The logged-in user as the login answer gives it. Every field is null in a new instance.
 */
public class UserEntity {

    private String idcard;   // 身份证号
    private String name;     // 姓名
    private String id;       // 主体ID
    private String userId;

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return "UserEntity{name='" + name + "', id='" + id + "', userId='" + userId + "'}";
    }
}
