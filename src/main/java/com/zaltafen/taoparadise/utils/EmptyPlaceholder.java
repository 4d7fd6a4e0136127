package com.zaltafen.taoparadise.utils;

// 空类，不包含任何内容
class EmptyPlaceholder {
}
