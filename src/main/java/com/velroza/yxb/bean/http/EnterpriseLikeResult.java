/*
 * Declares an empty class that has no fields and no methods.
 */
package com.velroza.yxb.bean.http;

public class EnterpriseLikeResult {
}
