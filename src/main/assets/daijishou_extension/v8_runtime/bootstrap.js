// Runs first in every runtime, the manager's and each extension's: a module named in moduleBlacklist
// can't be required, and localStorage keeps its items in the runtime's local_storage.json.
(() => {
    const blacklist = moduleBlacklist;
    const Module = require('module');
    const moduleRequire = Module.prototype.require;
    Module.prototype.require = function (id) {
        if (blacklist.includes(id)) {
            throw new Error(`Module "${id}" is not permitted.`);
        }
        return moduleRequire.apply(this, arguments);
    };

    const storageFile = _localStorageJSONFile;
    const items = JSON.parse(storageFile.readJSONString() ?? '{}');
    const save = () => storageFile.saveJSONString(JSON.stringify(items));
    globalThis.localStorage = {
        getItem: (key) => (Object.hasOwn(items, key) ? items[key] : null),
        setItem: (key, value) => {
            items[key] = String(value);
            save();
        },
        removeItem: (key) => {
            delete items[key];
            save();
        },
        clear: () => {
            Object.keys(items).forEach((key) => delete items[key]);
            save();
        },
        key: (index) => Object.keys(items)[index] ?? null,
        get length() {
            return Object.keys(items).length;
        },
    };
})();
