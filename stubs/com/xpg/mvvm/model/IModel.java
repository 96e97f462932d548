// Stand-in for the framework's IModel: marker of a screen's data model (made by DataBindActivity/DataBindFragment).
package com.xpg.mvvm.model;

public interface IModel {
}
