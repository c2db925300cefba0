/*
 * Groups four scope annotations; a binding marked with one of them is created once per component
 * carrying the same scope, and RUNTIME retention keeps them visible to reflection.
 */
package com.zenvafen.imageconverter.application.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

public class DaggerScope {

    @Scope
    @Retention(RetentionPolicy.RUNTIME)
    public @interface ApplicationScope {}

    @Scope
    @Retention(RetentionPolicy.RUNTIME)
    public @interface ActivityScope {}

    @Scope
    @Retention(RetentionPolicy.RUNTIME)
    public @interface HomeScope { }

    @Scope
    @Retention(RetentionPolicy.RUNTIME)
    public @interface FolderScope { }

}
