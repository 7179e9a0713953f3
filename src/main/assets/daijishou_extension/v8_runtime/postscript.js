// Runs after the runtime's own scripts: what the bootstrap took over is no longer reachable.
delete globalThis.moduleBlacklist;
delete globalThis._localStorageJSONFile;
