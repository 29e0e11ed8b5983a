/*
 * A generic single-method callback that receives one value of type T.
 */
package com.example.module.tongkuan.utils;

public interface OnBaseClick<T> {

    void onClick(T t);
}
