package com.evdatra.liangyuan.common;

/**
 * The data binding mapper of a module that has no data-binding layouts: it maps nothing.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
