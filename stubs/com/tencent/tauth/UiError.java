// Stand-in for the QQ open SDK's UiError (only a parameter type in the app).
package com.tencent.tauth;

public class UiError {
}
