package io.github.pritavio.pay.services;

// 激活状态
public enum ActiveStatus {
    /**
     * Declaration order gives ordinal values 0, 1, 2 if anything relies on them.
     */
    INACTIVE, // 未激活
    ACTIVE, // 正常激活
    OTHER_LOGIN // 已经在别的设备登录
}
