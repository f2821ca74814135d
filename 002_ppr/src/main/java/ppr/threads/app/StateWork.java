package ppr.threads.app;

/**
 * Stav vlakna - tzn. praci, kterou vlakno podstupuje
 * 
 * 
 */
public enum StateWork {
  /** vlákno bylo právě vytvořeno a čeká v základní smyčce */
  NEW,
  /** vlákno počítá svůj díl práce */
  SET,
  /** vlakno spocetlo svoji praci */
  COUNTED,
  /** vlákno je zrušeno */
  DIE;
}
