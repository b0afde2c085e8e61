/*
 * Implements HomeRepo without declaring any members of its own.
 */
package fenlera.home.module.http;

import repo.HomeRepo;

public final class HomeRepoImpl implements HomeRepo {
}
