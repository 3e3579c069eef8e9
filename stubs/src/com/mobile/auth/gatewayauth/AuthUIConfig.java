// Stand-in for Aliyun one-click login (com.mobile.auth.gatewayauth): the look of its sign-in page (not shown).
package com.mobile.auth.gatewayauth;

public class AuthUIConfig {
}
