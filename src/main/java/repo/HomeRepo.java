package repo;

/**
 * The home module's repository: home asks the server nothing of its own.
 */
public interface HomeRepo {
}
