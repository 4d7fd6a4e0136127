package com.zaltafen.taoparadise.bean.config;

/**
 * Config 100131; no values are read by the app.
 */
public class ConfigBean100131 {
}
