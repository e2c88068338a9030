package com.jallavik.hasutil.dataframe.exception;

/**
 * 异常。表示非 Number 类型数据计算
 */
public class NotNumericalTypeException extends Exception {
}
