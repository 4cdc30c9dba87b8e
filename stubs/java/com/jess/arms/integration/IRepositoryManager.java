// Stand-in for the MVPArms framework's IRepositoryManager (not served here); written from this app's call sites.
package com.jess.arms.integration;

public interface IRepositoryManager {

    /**
     * The Retrofit service for the given interface, created once and then reused.
     */
    <T> T obtainRetrofitService(Class<T> service);
}
