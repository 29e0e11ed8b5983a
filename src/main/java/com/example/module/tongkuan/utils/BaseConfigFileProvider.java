/*
 * An empty subclass of the AndroidX FileProvider that adds no behavior.
 */
package com.example.module.tongkuan.utils;

import androidx.core.content.FileProvider;

public class BaseConfigFileProvider extends FileProvider {
}
