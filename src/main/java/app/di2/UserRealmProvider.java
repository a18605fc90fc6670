/*
 * Dagger factory whose get builds a new RealmPromptRepository for RealmType.USER on each call,
 * while InstanceHolder.INSTANCE holds one shared factory.
 */
package app.di2;

import app.data.repository.RealmPromptRepository;
import com.calnolix.calnolix.realm.RealmStore;
import dagger.internal.Factory;

public final class UserRealmProvider implements Factory {
  @Override
  public Object get() {
    return new RealmPromptRepository(RealmStore.RealmType.USER);
  }

  public static final class InstanceHolder {
    public static final UserRealmProvider INSTANCE = new UserRealmProvider();
  }
}
